/* Recursos y sus tipos (alta, orden, baja) y que categorias de usuario ven cada recurso. */
function agregarRecurso() {
	var formulario = document.getElementById('agregarRecursos');
	if (!formulario.reportValidity())
		return;
	if (formulario.tipoRecurso.value == '0') {
		alert('Seleccione el tipo de recurso.');
		return;
	}
	formulario.submit();
}

/* Abre el formulario del tipo de recurso (nuevo o a modificar). */
function submitCrearTipoRecurso(pagina) {
	$.get(pagina, function(html) {
		$('#divAgregarTipoRecurso').replaceWith(html);
		location.hash = 'divAgregar';
	});
}

/* Un tipo solo de comision no se configura en organizaciones ni en el campus. */
function mostrarConfiguracionOrgs(casilla) {
	$('#confOrgs').toggle(!casilla.checked);
}

/* Guarda el tipo: vuelve a armar el combo de tipos y la tabla, y cierra el formulario. */
function enviarCreacionTipoRecurso(pagina) {
	var formulario = document.getElementById('formCrearTipoRecurso');
	if ($.trim(formulario.nombreTipoRecurso.value) == '') {
		alert('Ingrese el nombre del tipo de recurso.');
		return;
	}
	$.post(pagina, $(formulario).serialize(), function(html) {
		$('#actualizarTiposRec').replaceWith(html);
		actualizarTablaTipoRecurso(formulario.paginaActualizarTabla.value);
		$.get(formulario.paginaActualizarAgregar.value, function(vacio) {
			$('#divAgregarTipoRecurso').replaceWith(vacio);
		});
	});
}

function actualizarTablaTipoRecurso(pagina) {
	$.get(pagina, function(html) {
		$('#divTablaTipoRecurso').replaceWith(html);
	});
}

function eliminarTipoRecurso(pagina, paginaTipos) {
	if (!confirm('Desea eliminar el tipo de recurso?'))
		return;
	$.get(pagina, function(html) {
		$('#divTablaTipoRecurso').replaceWith(html);
		$.get(paginaTipos, function(tipos) {
			$('#actualizarTiposRec').replaceWith(tipos);
		});
	});
}

/* Recursos del tipo por categoria de usuario: se editan en el lugar del formulario de tipos. */
function editarVisualizacionTipoRecurso(pagina) {
	$('#divAgregarTipoRecurso').load(pagina, function() {
		location.hash = 'divAgregar';
	});
}

function enviarEdicionVisualizacionTipoRecurso(pagina) {
	$.post(pagina, $('#formEditarVisualizacionTipoRecurso').serialize(), function(html) {
		$('#divAgregarTipoRecurso').html(html);
	});
}
