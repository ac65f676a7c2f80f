/* Organizaciones: alta y modificacion, y los tipos de organizacion (alta, orden, baja). */
function verificandoDatosOrganizacion(pagina, formulario, accion) {
	if (!formulario.reportValidity())
		return;
	if (formulario.tipoOrganizacion.value == '0') {
		alert('Seleccione el tipo de organizacion.');
		return;
	}
	realizaSubmit(pagina, formulario);
}

/* Abre el formulario del tipo de organizacion (nuevo o a modificar). */
function submitCrearTipoOrganizacion(pagina) {
	$.get(pagina, function(html) {
		$('#divAgregarTipoOrganizacion').replaceWith(html);
		location.hash = 'divAgregar';
	});
}

/* Guarda el tipo: vuelve a armar el combo de tipos y la tabla, y cierra el formulario. */
function enviarCreacionTipoOrganizacion(pagina) {
	var formulario = document.getElementById('formCrearTipoOrg');
	if ($.trim(formulario.nombreTipoOrganizacion.value) == '') {
		alert('Ingrese el nombre del tipo de organizacion.');
		return;
	}
	$.post(pagina, $(formulario).serialize(), function(html) {
		$('#actualizarTiposOrg').replaceWith(html);
		actualizarTablaTipoOrganizacion(formulario.paginaActualizarTabla.value);
		$.get(formulario.paginaActualizarAgregar.value, function(vacio) {
			$('#divAgregarTipoOrganizacion').replaceWith(vacio);
		});
	});
}

function actualizarTablaTipoOrganizacion(pagina) {
	$.get(pagina, function(html) {
		$('#divTablaTipoOrganizacion').replaceWith(html);
	});
}

function eliminarTipoOrganizacion(pagina, paginaTipos) {
	if (!confirm('Desea eliminar el tipo de organizacion?'))
		return;
	$.get(pagina, function(html) {
		$('#divTablaTipoOrganizacion').replaceWith(html);
		$.get(paginaTipos, function(tipos) {
			$('#actualizarTiposOrg').replaceWith(tipos);
		});
	});
}
