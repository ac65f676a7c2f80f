/* Actividades: alta y modificacion, entrega del alumno. */

/* Alcance de la actividad: muestra y habilita la lista de grupos o de integrantes que corresponde. */
function habilitandoGrupos(idSoloNota) {
	var alcance = $('#TipoAula').val();
	mostrarTildes('#divTrOculto', alcance.indexOf('algunos grupos') == 0);
	mostrarTildes('#divTrOcultoInt', alcance.indexOf('algunos integrantes') == 0);
	habilitandoQuienEntrega(idSoloNota);
}

function habilitandoIntegrantesComision(idSoloNota) {
	mostrarTildes('#divTrOcultoInt', $('#TipoAula').val().indexOf('algunos integrantes') == 0);
}

function habilitandoIntegrantes(idSoloNota) {
	mostrarTildes('#divTrOculto', $('#TipoAula').val().indexOf('algunos integrantes') == 0);
	habilitandoQuienEntrega(idSoloNota);
}

function mostrarTildes(idDiv, mostrar) {
	$(idDiv).toggle(mostrar);
	$(idDiv).find('input:checkbox').prop('disabled', !mostrar);
}

/* "Quien entrega" solo vale para actividades de grupos con entrega de trabajo. */
function habilitandoQuienEntrega(idSoloNota) {
	var alcance = $('#TipoAula').val() || '';
	var deGrupos = alcance == 'Grupo' || alcance.indexOf('grupos') >= 0;
	$('#quienEntrega').toggle(deGrupos && $('#TipoActividad').val() != idSoloNota);
}

/* Una actividad en borrador conserva sus fechas de inicio y de entrega. */
function mostrarFechasInicioCierre() {
	$('#inicio, #fin').closest('.form-group').show();
}

/* Valores de la nota para aprobar de la escala elegida. */
function actualizarNotaAprobar(pagina) {
	$.get(pagina, {TipoCalificacion: $('#TipoCalificacion').val()}, function(html) {
		$('#datosNotaAprobar').parent().html(html);
	});
}

/* Abre la ventana de las escalas de calificacion. */
function submitCrearEscala(pagina) {
	window.open(pagina, 'escalaCalificacion', 'width=800,height=700,scrollbars=yes,resizable=yes');
}

/* Agregar o modificar una actividad: titulo propio y, para algunos grupos o integrantes, alguno tildado. */
function controlTildado(tipoAula, formulario, titulos) {
	var titulo = $.trim(formulario.TituloActividad.value);
	if (titulo == '') {
		alert('Ingrese el t\u00edtulo de la actividad');
		return;
	}
	if ($.inArray(titulo, titulos) >= 0) {
		alert('Ya existe una actividad con el t\u00edtulo ' + titulo);
		return;
	}
	var alcance = $(formulario).find('[name=TipoAula]').val() || '';
	if (alcance.indexOf('algunos') == 0 && $(formulario).find('input:checkbox:checked:enabled').not('[name$=Tildando], [name=generarEvento]').length == 0) {
		alert('Seleccione a qui\u00e9nes se dirige la actividad');
		return;
	}
	if (formulario.detallesAdicAct)
		formulario.detallesAdicAct.value = valorEditor('editorCKE');
	formulario.submit();
}

/* Quita un archivo adjunto de la actividad que se esta modificando. */
function eliminarAdjuntoDeActividad(idActividad, idArchivo) {
	var formulario = document.forms['addActividad'];
	formulario.idArchivoElim.value = idArchivo;
	formulario.submit();
}

/* Entrega del alumno: datos de la actividad elegida y su formulario de envio. */
function actualizarActividadParaEntregar(paginaAjax) {
	var elegida = $('input[name=idActividad_Entregar]:checked').val();
	$.get(paginaAjax, {idActividad_Entregar: elegida}, function(html) {
		$('#datosEntregaActividad').replaceWith(html);
	});
}

/* Cuenta regresiva hasta el cierre de la entrega en #tpoRestante: avisa cuando falta poco y cuando vence. */
function iniciarConteoEntregaActividad(hoy, limite, advertir) {
	clearInterval(ctime);
	var diferencia = new Date().getTime() - hoy;
	var avisado = false;
	ctime = setInterval(function() {
		var ahora = new Date().getTime() - diferencia;
		var resto = Math.max(0, Math.floor((limite - ahora) / 1000));
		var dias = Math.floor(resto / 86400), horas = Math.floor(resto % 86400 / 3600);
		var minutos = Math.floor(resto % 3600 / 60), segundos = resto % 60;
		$('#tpoRestante').text('Tiempo restante para la entrega: ' + (dias > 0 ? dias + ' d ' : '') + horas + ' h ' + minutos + ' m ' + segundos + ' s');
		if (!avisado && ahora >= advertir) {
			avisado = true;
			$('#tpoRestante').css('color', 'red');
			alert('Faltan menos de 10 minutos para el cierre de la entrega.');
		}
		if (resto == 0)
			clearInterval(ctime);
	}, 1000);
}

/* Envio de la actividad: una actividad elegida y el comentario del editor. */
function validaFormularioEnvio() {
	var formulario = document.getElementById('formEnvioActividad');
	if ($('input[name=idActividad_Entregar]:checked').length == 0 && !$(formulario).find('[name=idActividad]').val()) {
		alert('Debe marcar una actividad');
		return false;
	}
	if (formulario.informacion)
		formulario.informacion.value = valorEditor('editorCKE');
	return true;
}

/* El alumno quita su entrega. */
function submitFormulario(formulario) {
	if (confirm('\u00bfDesea eliminar la entrega?'))
		formulario.submit();
}
